/*
 * Declares two file-private string constants holding the key names param1 and param2.
 */
package com.privatra.autotools.ui.explorer

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
