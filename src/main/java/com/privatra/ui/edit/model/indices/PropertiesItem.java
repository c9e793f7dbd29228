package com.privatra.ui.edit.model.indices;

/**
 * One action of the action editor's list (one statement of a script, as ActionConverter splits
 * it). The list views only hold and pass it on; it has no fields of its own yet.
 */
public class PropertiesItem {
}
