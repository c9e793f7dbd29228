/*
 * Maps a parameter's purpose string to a picker that opens from the editor: an app chooser, a file
 * chooser, or a gallery filtered to audio, video or images. ActionEditor is a stateless object:
 * inputParam picks a helper, and each helper builds its dialog from the given context and Editor.
 * Choices come back later through callbacks, after the helper has returned. For a single app
 * choice, the chosen package name or app name is passed to mEditor.insert wrapped in double
 * quotes.
 */
package com.privatra.autotools.core.edit

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.ActivityUtils
import com.privatra.autotools.R
import com.privatra.autotools.core.pictrueselector.GlideEngine
import com.privatra.autotools.core.pio.PFile
import com.privatra.autotools.core.widget.appmanager.AppChooserDialogBuilder
import com.privatra.autotools.core.widget.filechooser.FileChooserDialogBuilder
import com.privatra.ui.edit.model.indices.ParamsItem
import com.privatra.utils.AppUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

object ActionEditor {

    public fun inputParam(context: Context, mEditor: Editor, param: ParamsItem) {

        // Purposes are matched as exact strings, and any unmatched value falls to else; for
        // example "apppackages" reaches showAppSelect with type "package" and multi true.
        when (param?.purpose) {
            "text" -> {

            }

            "appname" -> {
                // The type string "name" is the key that showAppSelect later compares to decide
                // whether to insert appInfo.name.
                showAppSelect(context, mEditor, "name", false)
            }

            "apppackage" -> {
                showAppSelect(context, mEditor, "package", false)
            }

            "url" -> {

            }

            "long" -> {

            }

            "douoble" -> {

            }

            "positon" -> {

            }

            "line" -> {
                draweline(context, mEditor)
            }

            "rectangle" -> {

            }

            "file" -> {
                showFileSelect(context, mEditor, false)
            }

            "video" -> {
                showVideoSelect(context, mEditor, false)
            }

            "audio" -> {
                showAudioSelect(context, mEditor, false)
            }

            "img" -> {
                showImgSelect(context, mEditor, false)
            }

            "appnames" -> {
                showAppSelect(context, mEditor, "name", true)
            }

            "apppackages" -> {
                showAppSelect(context, mEditor, "package", true)
            }

            else -> {

            }
        }


    }

    fun showAudioSelect(context: Context, mEditor: Editor, multi: Boolean) {
        // PictureSelector.create takes an Activity, so the Context is resolved to one through
        // ActivityUtils first.
        val activity = ActivityUtils.getActivityByContext(context)
        // PictureMimeType.ofAudio limits the gallery to audio entries, and GlideEngine is the
        // image loader the selector uses.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofAudio())
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {

                }

                override fun onCancel() {
                }
            })
    }

    fun showFileSelect(context: Context, mEditor: Editor, multi: Boolean) {
        // The chooser is given the external storage root path together with mEditor.dir, and its
        // title comes from a string resource.
        FileChooserDialogBuilder(context)
            .title(R.string.text_source_file_path)
            .dir(
                Environment.getExternalStorageDirectory().path, mEditor.dir,
            )
            .singleChoice(object : FileChooserDialogBuilder.SingleChoiceCallback {
                override fun onSelected(file: PFile) {

                }
            }).show()
    }

    fun showVideoSelect(context: Context, mEditor: Editor, multi: Boolean) {
        val activity = ActivityUtils.getActivityByContext(context)
        // Same flow as showAudioSelect, but PictureMimeType.ofVideo limits the gallery to videos.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {

                }

                override fun onCancel() {
                }
            })
    }

    fun showImgSelect(context: Context, mEditor: Editor, multi: Boolean) {
        val activity = ActivityUtils.getActivityByContext(context)
        // Same flow again, with PictureMimeType.ofImage limiting the gallery to images.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {

                }

                override fun onCancel() {
                }
            })
    }


    fun showAppSelect(
        context: Context,
        mEditor: Editor,
        type: String,
        multi: Boolean
    ) {

        // The multi flag decides which callback is attached: the multi-choice callback receives a
        // nullable list of nullable AppInfo, while the single-choice callback gets one non-null
        // AppInfo.
        if (multi) {
            AppChooserDialogBuilder(context)
                .setAppMultiChoiceCallback(object : AppChooserDialogBuilder.AppMultiChoiceCallback {
                    override fun onSelected(infos: List<AppUtils.AppInfo?>?) {

                    }
                }).show()
        } else {
            AppChooserDialogBuilder(context)
                .setAppSingleChoiceCallback(object :
                    AppChooserDialogBuilder.AppSingleChoiceCallback {
                    override fun onSelected(appInfo: AppUtils.AppInfo) {
                        // The type comparison is exact, so any type other than "package" or "name"
                        // inserts nothing when an app is picked.
                        when (type) {
                            "package" -> {
                                // For a picked app whose packageName is a.b.c, the inserted text
                                // is "a.b.c", including the surrounding double quotes.
                                mEditor.insert("\"" + appInfo.packageName + "\"")
                            }

                            "name" -> {
                                // The display name gets the same quoting, so a name such as My App
                                // is inserted as "My App".
                                mEditor.insert("\"" + appInfo.name + "\"")
                            }
                        }

                    }
                }).show()
        }
    }


    fun draweline(context: Context, mEditor: Editor) {

    }


}
