package com.rallavia.jump.game.entity.common;

/**
 * 怪物是否可站立在线上
 */
public interface IMonsterOnLine {
}
