package com.ixverix.vicinity.data;

import a8.a_2;

import java.util.List;

public final class NameGeneratorKt {

    private static final List<String> AvatarStyleList;

    /**
     * This style is not one of AvatarStyleList; its image comes from getROGUEX_AVATAR_URL.
     */
    public static final String ROGUEX_AVATAR_STYLE = "roguex";

    static {
        List<String> avatarStyleList = a_2.I(new String[]
                { "adventurer", "avataaars", "big-ears", "bottts", "croodles", "fun-emoji", "lorelei", "micah", "notionists", "open-peeps", "personas", "thumbs" });
        AvatarStyleList = avatarStyleList;
    }

    public static final List<String> getAvatarStyleList() {
        return AvatarStyleList;
    }

    public static final String getROGUEX_AVATAR_URL() {
        // The URL is built through Backend again on each call, from a fixed media id.
        return Backend.INSTANCE.mediaUrl("m_d8828f73-f89a-489e-b384-5722285f8ae1");
    }
}
