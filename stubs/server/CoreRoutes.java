/*
 * Part of the server stand-in (see StubServer): the uploads every area uses.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CoreRoutes {

    static void register(StubServer s) {
        // api.function.AD_PIC: stores each file part and answers the stored paths as "uris", in
        // upload order (IconPathBean, IdCardBean); the app puts api.IP_ADDRESS_ICON in front.
        s.on("/file/uploadFiles", req -> {
            if (req.files.isEmpty()) {
                return StubServer.fail("没有上传文件");
            }
            List<String> paths = new ArrayList<>();
            for (StubServer.Upload u : req.files) {
                paths.add(Store.get().saveFile(u.fileName, u.bytes));
            }
            Map<String, Object> answer = StubServer.ok(null);
            answer.put("uris", paths);
            return answer;
        });
    }
}
