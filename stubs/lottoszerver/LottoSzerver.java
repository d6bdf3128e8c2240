// Stand-in for the lottery site and its backup, which can't be reached here: a small HTTP server
// on loopback that serves, from the data files in its folder, what the app reads from them.
//   /cmsfiles/<game>.csv                      the draws of a game (otos, hatos, skandi, joker, eurojackpot)
//   /mobil/jatekok/<game>/sorsolasok          the latest draw of a game, from <game>_mobil.txt
//   /mobil                                    the five jackpot estimates, from varhato.txt
//   /uc?export=download&id=BACKUP_FILE_ID_<n> the n-th CSV again, as the backup source
// Usage: java -cp target/classes lottoszerver.LottoSzerver <port> [data folder]
package lottoszerver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LottoSzerver {

    static final String[] CSV = {"otos", "hatos", "skandi", "joker", "eurojackpot"};
    static final Map<String, String> MOBIL = new HashMap<>();

    static {
        MOBIL.put("otoslotto", "otos");
        MOBIL.put("hatoslotto", "hatos");
        MOBIL.put("skandinavlotto", "skandi");
        MOBIL.put("joker", "joker");
        MOBIL.put("eurojackpot", "eurojackpot");
    }

    // the data-menu-id of each game's estimate, in the order of varhato.txt
    static final String[] MENU_ID = {"4", "6", "8", "14", "10"};

    private final HttpServer server;
    private final Path adat;
    /** The path and query of every request served, in order. */
    public final List<String> naplo = Collections.synchronizedList(new ArrayList<>());

    public LottoSzerver(int port, Path adat) throws IOException {
        this.adat = adat;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::kiszolgal);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void kiszolgal(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        naplo.add(query == null ? path : path + "?" + query);
        byte[] valasz = null;
        if (path.startsWith("/cmsfiles/") && path.endsWith(".csv")) {
            valasz = fajl(path.substring("/cmsfiles/".length()));
        } else if (path.equals("/uc") && query != null && query.contains("id=BACKUP_FILE_ID_")) {
            int n = Integer.parseInt(query.substring(query.indexOf("id=BACKUP_FILE_ID_") + 18)) - 1;
            if (n >= 0 && n < CSV.length) {
                valasz = fajl(CSV[n] + ".csv");
            }
        } else if (path.startsWith("/mobil/jatekok/") && path.endsWith("/sorsolasok")) {
            String jatek = MOBIL.get(path.split("/")[3]);
            if (jatek != null && Files.exists(adat.resolve(jatek + "_mobil.txt"))) {
                valasz = sorsolasOldal(Files.readAllLines(adat.resolve(jatek + "_mobil.txt"), StandardCharsets.UTF_8));
            }
        } else if (path.equals("/mobil") && Files.exists(adat.resolve("varhato.txt"))) {
            valasz = varhatoOldal(Files.readAllLines(adat.resolve("varhato.txt"), StandardCharsets.UTF_8));
        }
        if (valasz == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".csv") || path.equals("/uc")
                    ? "text/csv; charset=utf-8" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, valasz.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(valasz);
            }
        }
        ex.close();
    }

    private byte[] fajl(String nev) throws IOException {
        Path p = adat.resolve(nev).normalize();
        return p.startsWith(adat) && Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    /**
     * The page of a game's latest draw. Its data file holds the week text, the date text, the
     * drawn numbers separated by spaces, then one line per prize tier: the winner counts and,
     * last, the amount, separated by ";".
     */
    static byte[] sorsolasOldal(List<String> sorok) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"numbers\">");
        for (String szam : sorok.get(2).trim().split("\\s+")) {
            html.append("<span>").append(szam).append("</span>");
        }
        html.append("</div><span class=\"week\">").append(sorok.get(0)).append("</span>")
                .append("<span class=\"date\">").append(sorok.get(1)).append("</span><table>");
        for (String sor : sorok.subList(3, sorok.size())) {
            if (sor.isBlank()) {
                continue;
            }
            String[] cellak = sor.split(";");
            html.append("<tr>");
            for (int i = 0; i < cellak.length; i++) {
                html.append("<td class=\"col-").append(i == cellak.length - 1 ? 3 : 2).append("\">")
                        .append(cellak[i].trim()).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The menu with the five jackpot estimates, one line each in varhato.txt.
     */
    static byte[] varhatoOldal(List<String> sorok) {
        StringBuilder html = new StringBuilder("<html><body><ul>");
        for (int i = 0; i < MENU_ID.length && i < sorok.size(); i++) {
            html.append("<li data-menu-id=\"").append(MENU_ID[i]).append("\"><span class=\"upper-menu__sub-list-price\">")
                    .append(sorok.get(i).trim()).append("</span></li>");
        }
        return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        Path adat = Paths.get(args.length > 1 ? args[1] : "stubs/lottoszerver/adat").toAbsolutePath().normalize();
        LottoSzerver szerver = new LottoSzerver(Integer.parseInt(args[0]), adat);
        System.out.println("A lottó oldal helyettese: http://127.0.0.1:" + szerver.getPort() + " (" + adat + ")");
    }
}
