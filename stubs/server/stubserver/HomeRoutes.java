/*
 * Part of the stand-in data server (see StubServer): the app's version check. The released
 * versions and their apk files are in data/app_version.tsv; the apks are served as files/NAME.
 */
package stubserver;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
        // The download address of the newest apk when it is newer than versionName, else a note.
        server.route("app/version", params -> {
            String version = params.get("versionName");
            if (version == null || version.isEmpty()) {
                throw new StubServer.Failure("缺少参数 versionName");
            }
            StubData.Site newest = null;
            for (StubData.Site release : StubData.sites("app_version")) {
                if (newest == null || compare(release.get("version"), newest.get("version")) > 0) {
                    newest = release;
                }
            }
            if (newest == null || compare(newest.get("version"), version) <= 0) {
                return "已是最新版本";
            }
            return "http://" + params.get("_host") + "/files/" + newest.get("file");
        });
    }

    /** Compares dotted version numbers part by part (1.10 is newer than 1.9). */
    static int compare(String a, String b) throws StubServer.Failure {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
                if (diff != 0) {
                    return diff;
                }
            }
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("版本号无效：" + b);
        }
        return 0;
    }
}
