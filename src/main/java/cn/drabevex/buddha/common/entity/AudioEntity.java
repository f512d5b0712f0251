package cn.drabevex.buddha.common.entity;

import java.util.Objects;

/**
 * One background track of the server's list. isFree is 1 for a free track. Equal when every field
 * is equal, so a stored choice matches the same row of a fresh list.
 */
public class AudioEntity {
    private String name = "";
    private String url = "";
    private String logo = "";
    private String type = "";
    private int isFree = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioEntity that = (AudioEntity) o;
        return isFree == that.isFree && Objects.equals(name, that.name) && Objects.equals(url, that.url) && Objects.equals(logo, that.logo) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url, logo, type, isFree);
    }

    @Override
    public String toString() {
        return "AudioEntity{name='" + name + "', url='" + url + "', logo='" + logo + "', type='" + type + "', isFree=" + isFree + '}';
    }
}
