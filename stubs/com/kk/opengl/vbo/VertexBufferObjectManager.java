/*
 * Stand-in for the engine's vertex buffer manager (the real engine can't be had): a token passed
 * around; nothing is drawn.
 */
package com.kk.opengl.vbo;

public class VertexBufferObjectManager {
}
