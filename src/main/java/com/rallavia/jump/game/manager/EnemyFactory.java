package com.rallavia.jump.game.manager;

/**
 * Placeholder until the issue "The run" writes it: it holds only what compiling needs.
 */
public class EnemyFactory {
}
