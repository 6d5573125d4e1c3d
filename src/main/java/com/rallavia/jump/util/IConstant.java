package com.rallavia.jump.util;

/**
 * Marker shared by the game's scenes, groups and layers. None of them reads a constant from it.
 */
public interface IConstant {
}
