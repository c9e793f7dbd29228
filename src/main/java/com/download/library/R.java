package com.download.library;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int download_click_open = 2131952193;
        public static final int download_coming_soon_download = 2131952194;
        public static final int download_current_downloaded_length = 2131952195;
        public static final int download_current_downloading_progress = 2131952196;
        public static final int download_download_fail = 2131952197;
        public static final int download_file_download = 2131952198;
        public static final int download_paused = 2131952200;
        public static final int download_tips = 2131952201;
        public static final int download_trickter = 2131952202;
    }

    public static final class xml {
        private xml() {
        }

        public static final int download_files_public = 2132148227;
    }
}
