/*
 * Cloud file contract exposing flows for uploading a file, optionally under a given name, and for
 * listing files.
 */
package user.auth.repository;

import app.domain.core.Result;

import app.result.AsyncResult;

import java.io.File;

import kotlinx.coroutines.flow.Flow;

public interface CloudFileManager {
    Flow<AsyncResult> uploadFile(File file);
    Flow<AsyncResult> uploadFileNamed(File file, String fileName);
    Flow<Result> getFiles();
}
