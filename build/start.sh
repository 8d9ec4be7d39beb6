#!/bin/sh
# Starts the program here, under Robolectric, against the API server stand-in on loopback, and
# leaves its first screen in target/start/ (first-screen.png and first-screen.txt). See the README.
cd "$(dirname "$0")/.." && exec mvn -B -o -q test -Dtest=StartProgram -Dstart.program=true -Dsurefire.failIfNoSpecifiedTests=false "$@"
