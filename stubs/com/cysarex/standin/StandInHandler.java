/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: one route of the stand-in server.
 */
package com.cysarex.standin;

import com.google.gson.JsonObject;

/**
 * Answers one "host/path" route. Runs under the data lock, so it may read and change the data
 * freely; the returned object is the whole reply (see Replies for the envelope).
 */
public interface StandInHandler {

    JsonObject handle(StandInRequest request, StandInData data);
}
