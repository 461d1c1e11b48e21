/*
 * Generic insert, delete and update contract that each DAO interface here extends.
 */
package app.cache.dao;

public interface BaseDao<T> {
    long insert(T entity);

    void delete(T entity);

    int update(T entity);
}
