/*
 * Stand-in for the engine's list type (the real engine can't be had): a plain ArrayList.
 */
package com.kk.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
