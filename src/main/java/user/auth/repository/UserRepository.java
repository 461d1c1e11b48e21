/*
 * Streams a count and an enabled flag, and accepts settings as string pairs.
 */
package user.auth.repository;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface UserRepository {
    Flow<Integer> observeCount();
    void updateSettings(Map<String, String> map);
    Flow<Boolean> observeEnabled();
}
