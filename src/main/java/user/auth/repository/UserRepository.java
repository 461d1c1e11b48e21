package user.auth.repository;

import java.util.Map;

import k.a.l3.g_2;

public interface UserRepository {
    g_2<Integer> observeCount();
    /**
     * Settings go in as string-to-string pairs; both observers return g_2 streams.
     */
    void updateSettings(Map<String, String> map);
    g_2<Boolean> observeEnabled();
}
