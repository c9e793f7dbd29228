/*
 * Declares the upload operations: image upload returning a string, script upload, user script
 * upload, and script deletion by id.
 */
package com.privatra.autotools.ui.upload;

public interface UploadApi {
    String UploadImg( String path);
    void UploadScript( String content,String path,String type);

    void UploadUserScript( String id,String scriptName,String content, String desc);
    void delectScript(String scriptId);
}
