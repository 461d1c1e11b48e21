/*
 * Declares label access beyond BaseDao: a Flow of all labels, lookup by name, the highest order
 * position, and a recently-used stamp update.
 */
package app.cache.dao;

import app.model.Label;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LabelDao extends BaseDao<Label> {
    Flow<List<Label>> getAll();

    Label getByName(String name);

    int getMaxOrderPosition();

    void updateRecentlyUsed(long uid, long recentlyUsed);

}
