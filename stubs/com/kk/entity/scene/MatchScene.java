/*
 * Stand-in for the engine's camera-sized scene (the real engine can't be had).
 */
package com.kk.entity.scene;

public class MatchScene extends Scene {
}
