/*
 * A JUnit rule that pairs a TemporaryFolder with a BackendStandIn server. file() writes the bytes
 * to serve. start() writes data.json, starts the server and points salafi.backend at its base URL.
 * after() stops the server and clears the property before the folder is deleted, so file() and
 * start() are only valid while the test runs.
 */
package com.zaldafen.salafiapp;

import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import unnamed.BackendStandIn;

/**
 * A folder of served files and the backend stand-in serving them, with the app pointed at it;
 * both go away after the test.
 */
final class QuranBackend extends TemporaryFolder {
    /**
     * This field stays null until start() runs. after() checks it, so a test that never starts a
     * server still cleans up.
     */
    BackendStandIn server;

    /** Serves bytes under a name in the folder, for {"file": name} entries. */
    void file(String name, byte[] bytes) throws IOException {
        Files.write(getRoot().toPath().resolve(name), bytes);
    }

    /** Starts the stand-in on a data file of {path: value} entries and points the app at it. */
    void start(String dataJson) throws IOException {
        Path data = getRoot().toPath().resolve("data.json");
        Files.write(data, dataJson.getBytes(StandardCharsets.UTF_8));
        server = BackendStandIn.start(data);
        System.setProperty("salafi.backend", server.baseUrl());
    }

    @Override
    protected void after() {
        // The server is stopped before super.after() deletes the folder it serves from.
        if (server != null) server.stop();
        System.clearProperty("salafi.backend");
        super.after();
    }
}
