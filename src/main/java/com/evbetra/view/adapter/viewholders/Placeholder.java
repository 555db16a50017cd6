/*
 * Declares an empty public class with no fields or methods.
 */
package com.evbetra.view.adapter.viewholders;

public class Placeholder {
}
