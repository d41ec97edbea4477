package com.norralix.gruporic.dao;

/**
 * Meeting map storage. Nothing in this code calls a member of it yet.
 */
public class MeetmapDAOImplem {
}
