/*
 * Declares an empty MindIdea type with no fields or methods.
 */
package com.privatra.ui.mind;

public class MindIdea {

}
