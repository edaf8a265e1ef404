/* Stand-in for the game's native library libgame.so: the engine's C++ side is not rebuilt, so XmsActivity's System.loadLibrary("game") loads this empty library. */
