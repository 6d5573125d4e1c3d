/*
 * Stand-in for the engine's scene arguments (the real engine can't be had): carries nothing.
 */
package com.kk.content;

public class SceneBundle {
}
