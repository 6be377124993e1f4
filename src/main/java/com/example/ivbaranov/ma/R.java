package com.example.ivbaranov.ma;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int mli_border = 2130969368;
        public static final int mli_border_color = 2130969369;
        public static final int mli_border_size = 2130969370;
        public static final int mli_initials = 2130969371;
        public static final int mli_initials_number = 2130969372;
        public static final int mli_letter = 2130969373;
        public static final int mli_letter_color = 2130969374;
        public static final int mli_letter_size = 2130969375;
        public static final int mli_letters_number = 2130969376;
        public static final int mli_round_rect_rx = 2130969377;
        public static final int mli_round_rect_ry = 2130969378;
        public static final int mli_shape_color = 2130969379;
        public static final int mli_shape_type = 2130969380;

        private attr() {
        }
    }

    public static final class id {
        public static final int circle = 2131362043;
        public static final int rect = 2131362731;
        public static final int round_rect = 2131362821;
        public static final int triangle = 2131363041;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MaterialLetterIcon_mli_border = 0;
        public static final int MaterialLetterIcon_mli_border_color = 1;
        public static final int MaterialLetterIcon_mli_border_size = 2;
        public static final int MaterialLetterIcon_mli_initials = 3;
        public static final int MaterialLetterIcon_mli_initials_number = 4;
        public static final int MaterialLetterIcon_mli_letter = 5;
        public static final int MaterialLetterIcon_mli_letter_color = 6;
        public static final int MaterialLetterIcon_mli_letter_size = 7;
        public static final int MaterialLetterIcon_mli_letters_number = 8;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 9;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 10;
        public static final int MaterialLetterIcon_mli_shape_color = 11;
        public static final int MaterialLetterIcon_mli_shape_type = 12;
        public static final int[] MaterialLetterIcon = new int[]{2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380};

        private styleable() {
        }
    }
}
