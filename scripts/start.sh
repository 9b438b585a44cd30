#!/usr/bin/env bash
# The start command: builds if needed, then runs the app on the phone stand-in (Robolectric) with
# the backend stand-in, reading commands from standard input (README, "Start").
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" stubs.phone.Start
