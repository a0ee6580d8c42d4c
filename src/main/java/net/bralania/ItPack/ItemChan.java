/*
 * Carries one movie as parsed from the API. Only the name and the picture path have getters, and
 * Channel reads these to draw a row; the other fields can be set but not read back here. ListAct
 * sets just the id, name and picture, so the rest stay null on the items it builds.
 */
package net.bralania.ItPack;

/**
 * One movie ("channel") of the API, as HomeFrg parses it.
 */
public class ItemChan {

    private int id;
    private String channelName, channelQuality, image, channelUrl, channelSubtitle;
    private String description, director, channelYear, categoryName;

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelQuality(String channelQuality) {
        this.channelQuality = channelQuality;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setChannelSubtitle(String channelSubtitle) {
        this.channelSubtitle = channelSubtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setChannelYear(String channelYear) {
        this.channelYear = channelYear;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
