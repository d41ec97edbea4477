package com.norralix.gruporic.exhibitor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * An exhibitor category: name, colour ("#rrggbb") and its 1-based place in the server's order.
 */
@Entity
public class CatExhibitor implements Serializable {

    @PrimaryKey
    private int id;
    private String name;
    private String color;
    private int order;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
}
