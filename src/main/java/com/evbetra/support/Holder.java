/*
 * Empty outer class holding only an empty inner Placeholder class.
 */
package com.evbetra.support;

public class Holder {

	public class Placeholder {
	}
}
