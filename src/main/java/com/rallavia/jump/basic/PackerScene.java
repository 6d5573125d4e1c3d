/*
 * Empty MatchScene subclass that only mixes in IConstant for game scenes.
 */
package com.rallavia.jump.basic;

import com.kk.entity.scene.MatchScene;
import com.rallavia.jump.util.IConstant;

public class PackerScene extends MatchScene implements IConstant{
}
