package user.auth.repository;

import app.domain.core.Result;

import app.result.AsyncResult;

import java.io.File;

import k.a.l3.g_2;

public interface CloudFileManager {
    /**
     * Each call hands back a g_2 stream instead of a finished result.
     */
    g_2<AsyncResult> uploadFile(File file);
    g_2<AsyncResult> uploadFileNamed(File file, String fileName);
    g_2<Result> getFiles();
}
