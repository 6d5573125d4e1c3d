package com.rallavia.jump.res;

import android.app.Activity;

import com.kk.res.MusicRes;
import com.kk.res.SoundRes;
import com.rallavia.jump.util.IConstant;
import com.rallavia.jump.util.OptionsAudioData;

/**
 * Each constant is an assets path and also the key passed to MusicRes or SoundRes. A new constant
 * needs a matching load call in loadAudios before it is played.
 */
public class AudRes implements IConstant {
	// note: if you want to load some long sounds like background music, it's suggest that you should use loadMusic().
	public static final String GAME = "mfx/backgroud.ogg";// 游戏背景音乐.
	/**
	 * The three background tracks are loaded through MusicRes, not SoundRes. Long tracks belong in
	 * this group, as the note above says.
	 */
	public static final String GAME_SUPER = "mfx/bgm_super.ogg";// 超冲状态游戏背景音乐.
	public static final String MAIN = "mfx/bgm_lobby.ogg";// 主界面背景音乐.
	
	
	// mfx.
	public static final String BEETLE_ENTER_1 = "mfx/beetle_enter_1.ogg";// 灰甲虫进入.
	public static final String BEETLE_ENTER_2 = "mfx/beetle_enter_2.ogg";// 红甲虫进入.
	public static final String BEETLE_ENTER_3 = "mfx/beetle_enter_3.ogg";// 金甲虫进入.
	public static final String BONUS_LOOP_BEETLE = "mfx/bonus_loop_beetle.ogg";// 宝石甲虫转变火焰甲虫.
	public static final String BONUS_LOOP_PARROT = "mfx/bonus_loop_parrot.ogg";// 色鹦哥转变火焰甲虫.
	public static final String BUTTON_ON = "mfx/button.ogg";// 按钮点击.
	public static final String BUY_PROP = "mfx/buy_prop.ogg";// 购买道具.
	public static final String HIT_BEETLE_1 = "mfx/hit_beetle_1.ogg";// 灰甲虫碎裂.
	public static final String HIT_BEETLE_2 = "mfx/hit_beetle_2.ogg";// 红甲虫碎裂.
	public static final String HIT_BEETLE_3 = "mfx/hit_beetle_3.ogg";// 金甲虫碎裂.
	public static final String HIT_BOMB_1 = "mfx/hit_bomb_1.ogg";// 小型钻头水弹爆炸.
	public static final String HIT_BOMB_2 = "mfx/hit_bomb_2.ogg";// 中型钻头水弹爆炸.
	public static final String HIT_BOMB_3 = "mfx/hit_bomb_3.ogg";// 大型钻头水弹爆炸.
	public static final String HIT_DART_1 = "mfx/hit_dart_1.ogg";// 吹出的气泡碎裂.
	public static final String HIT_DART_2 = "mfx/hit_dart_2.ogg";// 15度吹出的水弹.
	public static final String HIT_DART_3 = "mfx/hit_dart_3.ogg";// 30度吹出的水弹.
	public static final String HIT_FIREBALL1 = "mfx/hit_fireball1.ogg";// 小型钻头火弹爆炸.
	public static final String HIT_FIREBALL2 = "mfx/hit_fireball2.ogg";// 中型钻头火弹爆炸.
	public static final String HIT_FIREBALL3 = "mfx/hit_fireball3.ogg";// 大型钻头火弹爆炸.
	public static final String HIT_PARROT_1 = "mfx/hit_parrot_1.ogg";// 黄鹦哥碎裂.
	public static final String HIT_PARROT_2 = "mfx/hit_parrot_2.ogg";// 红鹦哥碎裂.
	public static final String HIT_PARROT_3 = "mfx/hit_parrot_3.ogg";// 紫鹦哥碎裂.
	public static final String JUMP_BOY = "mfx/jump_boy.ogg";// 男主角普通跳跃.
	public static final String JUMP_GIRL = "mfx/jump_girl.ogg";// 女主角普通跳跃.
	public static final String SHOOT_DART_1 = "mfx/shoot_dart_1.ogg";// 12度钻头水弹发射.
	public static final String SHOOT_DART_2 = "mfx/shoot_dart_2.ogg";// 15度钻头水弹发射.
	public static final String SHOOT_DART_3 = "mfx/shoot_dart_3.ogg";// 30度钻头水弹发射.
	public static final String SNAKE_HISS_1 = "mfx/snake_hiss_1.ogg";// 双头蛇咆哮.
	public static final String SNAKE_HISS_2 = "mfx/snake_hiss_2.ogg";// 小蛇咆哮.
	public static final String SNAKE_HISS_3 = "mfx/snake_hiss_3.ogg";// 巨蛇咆哮.
	/**
	 * OPENWIN and ACTION_HELP_IN are mp3 while the rest are ogg. The full path is the key, so the
	 * extension must match the asset.
	 */
	public static final String OPENWIN = "mfx/openwin.mp3";//窗口打开.
	public static final String SELECT = "mfx/select.ogg";//选择成功.
	public static final String TRANS_FIREMAN = "mfx/trans_fireman.ogg";// 变成火焰女王.
	public static final String TRANS_STONEMAN = "mfx/trans_stoneman.ogg";// 变成水晶女王.
	public static final String BONUS_LOOP_DART = "mfx/bonus_loop_dart.ogg";// 飞翔奖励过程.
	public static final String FLY_BEGIN = "mfx/fly_begin.ogg";// 开始飞翔.
	public static final String DIE = "mfx/die.ogg";// 玩家死亡.
	public static final String SHOOT_BOSS = "mfx/shoot_boss.ogg";// BOSS发射骨刺.
	public static final String SHIELD_OPEN = "mfx/shield_open.ogg";// 护盾防护动画实现.
	public static final String ACTION_HELP_IN = "mfx/action_help_in.mp3";// 新手引导.
	public static final String FAIL = "mfx/fail.ogg";// 失败.
	
	/** Note: it is supposed to load only short sounds like key sounds into memory. */
	// load music and sound.
	public static void loadAudios(Activity pActivity){
		// music.
		MusicRes.loadMusicFromAssets(GAME);
		MusicRes.loadMusicFromAssets(MAIN);
		MusicRes.loadMusicFromAssets(GAME_SUPER);
		// sound.
		SoundRes.loadSoundFromAssets(BEETLE_ENTER_1);
		// Everything from here on is a short effect loaded through SoundRes, which keeps it in
		// memory.
		SoundRes.loadSoundFromAssets(BEETLE_ENTER_2);
		SoundRes.loadSoundFromAssets(BEETLE_ENTER_3);
		SoundRes.loadSoundFromAssets(BONUS_LOOP_BEETLE);
		SoundRes.loadSoundFromAssets(BONUS_LOOP_PARROT);
		SoundRes.loadSoundFromAssets(BUTTON_ON);
		SoundRes.loadSoundFromAssets(BUY_PROP);
		SoundRes.loadSoundFromAssets(HIT_BEETLE_1);
		SoundRes.loadSoundFromAssets(HIT_BEETLE_2);
		SoundRes.loadSoundFromAssets(HIT_BEETLE_3);
		SoundRes.loadSoundFromAssets(HIT_BOMB_1);
		SoundRes.loadSoundFromAssets(HIT_BOMB_2);
		SoundRes.loadSoundFromAssets(HIT_BOMB_3);
		SoundRes.loadSoundFromAssets(HIT_DART_1);
		SoundRes.loadSoundFromAssets(HIT_DART_2);
		SoundRes.loadSoundFromAssets(HIT_DART_3);
		SoundRes.loadSoundFromAssets(HIT_FIREBALL1);
		SoundRes.loadSoundFromAssets(HIT_FIREBALL2);
		SoundRes.loadSoundFromAssets(HIT_FIREBALL3);
		SoundRes.loadSoundFromAssets(HIT_PARROT_1);
		SoundRes.loadSoundFromAssets(HIT_PARROT_2);
		SoundRes.loadSoundFromAssets(HIT_PARROT_3);
		SoundRes.loadSoundFromAssets(SHOOT_DART_1);
		SoundRes.loadSoundFromAssets(SHOOT_DART_2);
		SoundRes.loadSoundFromAssets(SHOOT_DART_3);
		SoundRes.loadSoundFromAssets(SNAKE_HISS_1);
		SoundRes.loadSoundFromAssets(SNAKE_HISS_2);
		SoundRes.loadSoundFromAssets(SNAKE_HISS_3);
		SoundRes.loadSoundFromAssets(OPENWIN);
		SoundRes.loadSoundFromAssets(SELECT);
		SoundRes.loadSoundFromAssets(TRANS_FIREMAN);
		SoundRes.loadSoundFromAssets(TRANS_STONEMAN);
		SoundRes.loadSoundFromAssets(BONUS_LOOP_DART);
		SoundRes.loadSoundFromAssets(FLY_BEGIN);
		SoundRes.loadSoundFromAssets(JUMP_BOY);
		SoundRes.loadSoundFromAssets(JUMP_GIRL);
		SoundRes.loadSoundFromAssets(DIE);
		SoundRes.loadSoundFromAssets(SHOOT_BOSS);
		SoundRes.loadSoundFromAssets(SHIELD_OPEN);
		SoundRes.loadSoundFromAssets(ACTION_HELP_IN);
		// After the last sound, OptionsAudioData.init sets up the on/off switches that playMusic
		// and playSound read.
		SoundRes.loadSoundFromAssets(FAIL);
		
		// set music on and off.
		OptionsAudioData.init(pActivity);
	}

	
	/**
	 * Play long background music.<br>
	 * @param pKey
	 * @see com.kk.res.MusicRes#playMusic(String, boolean)
	 * @see com.kk.res.MusicRes#onMusic(float)
	 */
	public static void playMusic(String pKey){
		// When music is off nothing starts. Each start sets the music volume back to 0.5,
		// overriding any earlier onMusic value.
		if (OptionsAudioData.isMusicOn) {
			MusicRes.playMusic(pKey, true);
			MusicRes.onMusic(0.5f);
		}	
	}
	
	/**
	 * Pausing ignores the music switch, so a track can still be paused after music is turned off.
	 */
	public static void pauseMusic(String pKey){
		MusicRes.pauseMusic(pKey);
	}
	
	/**
	 * Open the music.<br>
	 * @param masterVolume among 0.0~1.0 corresponding to 0%~100%.
	 */
	public static void onMusic(float masterVolume){
		// Only sets the volume; OptionsAudioData.isMusicOn is not changed here, so playMusic still
		// follows the stored switch.
		MusicRes.onMusic(masterVolume);
	}
	
	/**
	 * Close the music.<br>
	 */
	public static void offMusic(){
		// Does not change OptionsAudioData.isMusicOn.
		MusicRes.offMusic();
	}
	
	/**
	 * If sound is on, play the sound.<br>
	 * @param pKey
	 * @see com.kk.res.SoundRes#playSound(String)
	 */
	public static void playSound(String pKey){
		// When sound is off the call does nothing.
		if (OptionsAudioData.isSoundOn) {
			SoundRes.playSound(pKey);
		}
	}
	
	/**
	 * Open the sound.<br>
	 * @param masterVolume among 0.0~1.0 corresponding to 0%~100%.
	 */
	public static void onSound(float masterVolume){
		// Only sets the volume; OptionsAudioData.isSoundOn is not changed here.
		SoundRes.onSound(masterVolume);
	}
	
	/**
	 * Close the sound.<br>
	 */
	public static void offSound(){
		// Does not change OptionsAudioData.isSoundOn.
		SoundRes.offSound();
	}
}
