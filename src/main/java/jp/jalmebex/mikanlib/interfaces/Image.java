/*
 * Groups image-related constants as fields of nested annotation types: image type keys, size
 * names, a 640 by 480 width and height pair, and display types. LANDSCAPE and
 * DisplayType.THUMBNAIL hold the same string.
 */
package jp.jalmebex.mikanlib.interfaces;

public @interface Image {

    @interface Type {
        String LANDSCAPE = "thumbnail";
        String PORTRAIT  = "tall_artwork";
        String CAROUSEL  = "main_visual";
        String LEAD_EPISODE = "lead_episode_image";
        String EDGE_EPISODE = "edge_episode_image";
    }

    @interface Size {
        String SMALL  = "small";
        String MEDIUM = "medium";
        String LARGE  = "large";
        String ORG    = "original";
    }

    @interface SizeValue {
        int WIDTH = 640;
        int HEIGHT = 480;
    }

    @interface DisplayType {
        String THUMBNAIL = "thumbnail";
        String POSTER    = "poster";
        String BILLBOARD = "billboard";
    }
}
