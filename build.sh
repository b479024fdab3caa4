#!/usr/bin/env bash
# The one command: on a machine with only Java 17, Maven and apt, installs the two
# Debian packages the build needs (aapt brings aapt2) and runs Maven.
#   bash build.sh               -> mvn -B test
#   bash build.sh clean test    -> mvn -B clean test
#   bash build.sh test -Dtest=LaunchAppTest   -> start the app (its launcher activity)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt unzip >/dev/null
fi
if [ $# -eq 0 ]; then set -- test; fi
exec mvn -B "$@"
