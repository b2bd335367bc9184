package dev.lansaza.davy;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_banner_background = 0x7f06003c;

        public static int ic_launcher_background = 0x7f06003d;
    }

    public static final class drawable {
        private drawable() {}

        public static int banner = 0x7f08004f;

        public static int baseline_pause_24 = 0x7f080050;

        public static int baseline_play_arrow_24 = 0x7f080051;

        public static int baseline_skip_next_24 = 0x7f080052;

        public static int baseline_skip_previous_24 = 0x7f080053;

        public static int outline_high_quality_24 = 0x7f0800db;

        public static int outline_subtitles_24 = 0x7f0800dc;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_banner = 0x7f0e0000;

        public static int ic_launcher = 0x7f0e0001;

        public static int ic_launcher_foreground = 0x7f0e0002;

        public static int ic_launcher_round = 0x7f0e0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001e;

        public static int empty = 0x7f10002b;

        public static int playback_attribution = 0x7f1000de;
    }

    public static final class style {
        private style() {}

        public static int Theme_DAVY = 0x7f11012e;
    }
}
