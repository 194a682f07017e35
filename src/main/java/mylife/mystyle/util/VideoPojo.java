/*
 * Holds one video row's values as given to the constructor. VideoAdapter reads the type to choose
 * the row layout, and the name, date, thumbnail URL and link to fill and open a row.
 */
package mylife.mystyle.util;

/**
 * One row of a video list; type "load" marks the row shown while the next page loads.
 */
public class VideoPojo {
    /**
     * position, id and video_description have no getters and are only stored.
     */
    int position;
    String type, id, video_thumbnail, add_date, video_name, video_link, video_description;

    public VideoPojo(int position, String type, String id, String video_thumbnail, String add_date, String video_name, String video_link, String video_description) {
        this.position = position;
        this.type = type;
        this.id = id;
        this.video_thumbnail = video_thumbnail;
        this.add_date = add_date;
        this.video_name = video_name;
        this.video_link = video_link;
        this.video_description = video_description;
    }

    public String getType() {
        return type;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public String getAdd_date() {
        return add_date;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_link() {
        return video_link;
    }
}
