package io.flutter.embedding.engine.renderer;

/** Stand-in for the host's renderer; the project calls none of its members. */
public class j_2 {
}
