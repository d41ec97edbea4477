package com.norralix.gruporic.exhibitor;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norralix.gruporic.documents.doc.Document;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One exhibitor of the event, as the events API sends it. Stored in Room without its documents, and
 * Serializable so that a whole list can go into an Intent extra.
 */
@Entity
public class Exhibitor implements Serializable {

    @PrimaryKey
    private int id;
    private String name;
    private int user;
    private String stand;
    private String web;
    private String mail;
    private String phone;
    private String linkedin;
    private String twitter;
    private String instagram;
    private String facebook;
    private String video;
    private String video_platform;
    private int meetings_activated;
    private String categories;
    private int hidden;
    private int html_activated;
    private int banner_activated;
    private int chat_activated;
    private int docs_activated;
    private int video_activated;
    private int banner_height;
    private String html;
    private String banner;
    private String logo;
    private int favorite;
    private int sort;
    private String description;
    @Ignore
    private ArrayList<Document> documentsArrayList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getUser() { return user; }
    public void setUser(int user) { this.user = user; }
    public String getStand() { return stand; }
    public void setStand(String stand) { this.stand = stand; }
    public String getWeb() { return web; }
    public void setWeb(String web) { this.web = web; }
    public String getMail() { return mail; }
    public void setMail(String mail) { this.mail = mail; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getLinkedin() { return linkedin; }
    public void setLinkedin(String linkedin) { this.linkedin = linkedin; }
    public String getTwitter() { return twitter; }
    public void setTwitter(String twitter) { this.twitter = twitter; }
    public String getInstagram() { return instagram; }
    public void setInstagram(String instagram) { this.instagram = instagram; }
    public String getFacebook() { return facebook; }
    public void setFacebook(String facebook) { this.facebook = facebook; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public String getVideo_platform() { return video_platform; }
    public void setVideo_platform(String video_platform) { this.video_platform = video_platform; }
    public int getMeetings_activated() { return meetings_activated; }
    public void setMeetings_activated(int meetings_activated) { this.meetings_activated = meetings_activated; }
    public String getCategories() { return categories; }
    public void setCategories(String categories) { this.categories = categories; }
    public int getHidden() { return hidden; }
    public void setHidden(int hidden) { this.hidden = hidden; }
    public int getHtml_activated() { return html_activated; }
    public void setHtml_activated(int html_activated) { this.html_activated = html_activated; }
    public int getBanner_activated() { return banner_activated; }
    public void setBanner_activated(int banner_activated) { this.banner_activated = banner_activated; }
    public int getChat_activated() { return chat_activated; }
    public void setChat_activated(int chat_activated) { this.chat_activated = chat_activated; }
    public int getDocs_activated() { return docs_activated; }
    public void setDocs_activated(int docs_activated) { this.docs_activated = docs_activated; }
    public int getVideo_activated() { return video_activated; }
    public void setVideo_activated(int video_activated) { this.video_activated = video_activated; }
    public int getBanner_height() { return banner_height; }
    public void setBanner_height(int banner_height) { this.banner_height = banner_height; }
    public String getHtml() { return html; }
    public void setHtml(String html) { this.html = html; }
    public String getBanner() { return banner; }
    public void setBanner(String banner) { this.banner = banner; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public int getFavorite() { return favorite; }
    public void setFavorite(int favorite) { this.favorite = favorite; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public ArrayList<Document> getDocumentsArrayList() { return documentsArrayList; }
    public void setDocumentsArrayList(ArrayList<Document> documentsArrayList) { this.documentsArrayList = documentsArrayList; }
}
