/*
 * Declares the Room database type with one abstract accessor per DAO; DorrafenDB_Impl supplies the
 * schema, the open steps and lazily built DAO instances.
 */
package com.dorrafen.application.cache.manager;

import androidx.room.RoomDatabase;

import app.cache.dao.AttachmentDao;
import app.cache.dao.CategoryDao;
import app.cache.dao.ContactDao;
import app.cache.dao.LabelDao;
import app.cache.dao.TaskDao;

public abstract class DorrafenDB extends RoomDatabase {

    public abstract AttachmentDao attachmentDao();

    public abstract CategoryDao categoryDao();

    public abstract ContactDao contactDao();

    public abstract LabelDao labelDao();

    public abstract TaskDao taskDao();
}
