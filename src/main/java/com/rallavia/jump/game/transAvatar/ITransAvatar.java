/*
 * Empty interface declaring no methods or constants.
 */
package com.rallavia.jump.game.transAvatar;

public interface ITransAvatar {

}
