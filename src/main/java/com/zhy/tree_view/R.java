package com.zhy.tree_view;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black_deep = 2131099747;

        public static final int black_deep_chat = 2131099748;

        public static final int bottom_bar_normal_bg = 2131099754;

        public static final int bottom_text_color_normal = 2131099755;

        public static final int btn_blue_normal = 2131099762;

        public static final int btn_blue_pressed = 2131099763;

        public static final int btn_gray_normal = 2131099773;

        public static final int btn_gray_pressed = 2131099774;

        public static final int btn_gray_pressed_status = 2131099775;

        public static final int btn_green_noraml = 2131099776;

        public static final int btn_green_pressed = 2131099777;

        public static final int btn_login_normal = 2131099778;

        public static final int btn_login_pressed = 2131099779;

        public static final int btn_logout_normal = 2131099780;

        public static final int btn_logout_pressed = 2131099781;

        public static final int btn_pressed_green_solid = 2131099782;

        public static final int btn_register_normal = 2131099783;

        public static final int btn_register_pressed = 2131099784;

        public static final int btn_white_normal = 2131099785;

        public static final int btn_white_pressed = 2131099786;

        public static final int chat_black = 2131099816;

        public static final int chat_black_lite = 2131099817;

        public static final int chat_gray = 2131099820;

        public static final int chat_gray_dark = 2131099821;

        public static final int chat_gray_lite = 2131099822;

        public static final int chat_green = 2131099823;

        public static final int chat_white = 2131099828;

        public static final int divider_list = 2131100011;

        public static final int error_item_color = 2131100042;

        public static final int grid_state_focused = 2131100088;

        public static final int grid_state_pressed = 2131100089;

        public static final int orange = 2131100656;

        public static final int publicnumber_below_textColor = 2131100678;

        public static final int top_bar_normal_bg = 2131100861;

        public static final int transparent = 2131100868;

        public static final int voip_interface_text_color = 2131100886;

        public static final int common_top_bar_blue = 2131099912;

        public static final int common_bottom_bar_selected_bg = 2131099851;

        public static final int common_bottom_bar_normal_bg = 2131099850;

        public static final int common_botton_bar_blue = 2131099852;

        public static final int gray_normal = 2131100077;

        public static final int gray_pressed = 2131100078;

        public static final int common_bg = 2131099846;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131165269;

        public static final int activity_vertical_margin = 2131165271;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 2131231542;

        public static final int tree_close = 2131232308;

        public static final int tree_open = 2131232309;
        public static final int video_checkbox = 2131232341;
        public static final int video_camera_checked = 2131232339;
        public static final int video_camera_nocheck = 2131232340;
        public static final int videocheckbox_checked1 = 2131232345;
        public static final int videocheckbox_nochecked1 = 2131232347;
        public static final int videocheckbox_nochecked = 2131232346;
        public static final int videocheckbox_checked = 2131232344;
        public static final int video_parent2 = 2131232343;
        public static final int video_parent1 = 2131232342;
    }

    public static final class id {
        private id() {}

        public static final int action_settings = 2131361896;

        public static final int id_treenode_checkbox = 2131362717;

        public static final int id_treenode_icon = 2131362718;

        public static final int id_treenode_label = 2131362719;

        public static final int id_tree = 2131362716;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131558469;

        public static final int simple_tree_list_item = 2131559124;

        public static final int tree_list_item = 2131559322;

        public static final int tree_lib_list_item = 2131559321;

        public static final int video_list_item = 2131559327;
    }

    public static final class menu {
        private menu() {}

        public static final int main = 2131689476;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 2131951771;

        public static final int app_name = 2131951830;

        public static final int hello_world = 2131952651;
    }
}
