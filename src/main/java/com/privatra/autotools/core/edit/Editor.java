/*
 * Text-editing operations a code editor exposes: undo and redo, reading and replacing the whole
 * text, insertion, cursor jumps, marking the text as saved, and find or replace, where a regex
 * pattern may fail with a checked syntax exception.
 */
package com.privatra.autotools.core.edit;

import com.privatra.ui.edit.editor.CodeEditor;

public interface Editor {
    void undo();

    void redo();

    String getText();

    void setText(String text);

    void insert(String content);

    void insert(int column, String content);

    //将光标移动到第line行的第column列
    void jumpTo(int line, int column);

    void markTextAsSaved();

    String getDir();

    void find(String pattern, boolean regex) throws CodeEditor.CheckedPatternSyntaxException;

    void replace(String pattern, String replacement, boolean regex) throws CodeEditor.CheckedPatternSyntaxException;

    void replaceAll(String pattern, String replacement, boolean regex) throws CodeEditor.CheckedPatternSyntaxException;
}
