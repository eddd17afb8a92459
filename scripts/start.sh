#!/usr/bin/env bash
# The start: builds, starts stubs/backend and launches the app on Robolectric (StartApp); prints the screen it
# lands on with its texts and saves target/screenshots/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q exec:java -Dexec.mainClass=org.junit.runner.JUnitCore -Dexec.args=com.selrino.provider.StartApp \
  -Dexec.classpathScope=test -Drobolectric.usePreinstrumentedJars=false
