/*
 * Replacement for the query server at app.helper.example, which can't be had. It answers the calls of
 * rpc.client.RpcClient over HTTP, each by its URI's path, with real work done by served packages:
 * ID numbers (hutool), mobile numbers (phone-number-geo), IP regions (ip2region, reading
 * target/ip2region.db that the build fetches), pinyin (pinyin4j), simplified/traditional (opencc4j).
 * Start: QueryServer PORT. The app reaches it through http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
 */
package rpc.server;

import cn.hutool.core.util.IdcardUtil;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.github.houbb.opencc4j.util.ZhTwConverterUtil;
import com.sun.net.httpserver.HttpServer;
import me.ihxq.projects.pna.PhoneNumberInfo;
import me.ihxq.projects.pna.PhoneNumberLookup;
import net.sourceforge.pinyin4j.PinyinHelper;
import org.lionsoul.ip2region.DbConfig;
import org.lionsoul.ip2region.DbSearcher;
import org.lionsoul.ip2region.Util;
import rpc.client.util.ResultMap;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.Optional;

public final class QueryServer {
	private final PhoneNumberLookup phoneLookup = new PhoneNumberLookup();
	private final DbSearcher ipSearcher;

	private QueryServer() throws Exception {
		ipSearcher = new DbSearcher(new DbConfig(), "target/ip2region.db");
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}

	/** Serves on 127.0.0.1 at the port (0: a free one) until stopped. */
	public static HttpServer start(int port) throws Exception {
		QueryServer queries = new QueryServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Object answer;
			try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
				in.readObject(); // the method name: each path serves one call
				answer = queries.answer(exchange.getRequestURI().getPath(), (Object[]) in.readObject());
			} catch (Exception e) {
				answer = null;
			}
			exchange.sendResponseHeaders(200, 0);
			try (ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody())) {
				out.writeObject(answer);
			}
		});
		server.start();
		return server;
	}

	private Object answer(String path, Object[] args) throws Exception {
		String text = (String) args[0];
		ResultMap map = new ResultMap();
		switch (path) {
		case "/idcard/idcard.ser.php":
			boolean valid = IdcardUtil.isValidCard(text);
			map.put("chk", valid ? 1 : 0);
			if (valid) {
				map.put("sex", IdcardUtil.getGenderByIdCard(text));
				map.put("birthday", IdcardUtil.getBirthByIdCard(text));
				map.put("region", IdcardUtil.getProvinceByIdCard(text));
			}
			return map;
		case "/mobile/mobile.ser.php":
			if (!text.matches("1\\d{10}")) {
				map.put("error", 2);
				return map;
			}
			Optional<PhoneNumberInfo> info = phoneLookup.lookup(text);
			map.put("error", info.isPresent() ? 0 : 1);
			info.ifPresent(found -> {
				map.put("code", found.getAttribution().getAreaCode());
				map.put("city", found.getAttribution().getProvince() + " " + found.getAttribution().getCity());
				map.put("type", found.getIsp().getCnName());
			});
			return map;
		case "/ipregion/ipregion.ser.php":
			return Util.isIpAddress(text) ? ipSearcher.memorySearch(text).getRegion() : null;
		case "/pinyin/pinyin.ser.php":
			return pinyin(text, (Integer) args[2], (Integer) args[3]);
		case "/zhconvert/zhconvert.ser.php":
			switch ((String) args[1]) {
			case "zh-cn":
				return ZhConverterUtil.toSimple(text);
			case "zh-tw":
				return ZhTwConverterUtil.toTraditional(text);
			default:
				return ZhConverterUtil.toTraditional(text);
			}
		default:
			return null;
		}
	}

	/** letter 0: full pinyin, 1: first letters; space 0: syllables apart, 1: joined. */
	private static String pinyin(String text, int letter, int space) {
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] syllables = PinyinHelper.toHanyuPinyinStringArray(c);
			if (syllables == null) {
				out.append(c);
				continue;
			}
			String syllable = syllables[0].replaceAll("\\d", "");
			if (space == 0 && out.length() > 0) {
				out.append(' ');
			}
			out.append(letter == 0 ? syllable : syllable.substring(0, 1));
		}
		return out.toString();
	}
}
