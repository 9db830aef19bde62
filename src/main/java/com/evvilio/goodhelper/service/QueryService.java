/*
 * Wraps five remote calls, each made over a new RpcClient with the same timeout and a UTF-8
 * charset, and turns every outcome into display text. Each method returns a prompt at once for an
 * empty input. Otherwise it invokes one remote method and maps the reply, or its absence, to a
 * message. The methods return only after the call's result is in hand, which is why the activities
 * run them on background threads.
 */
package com.evvilio.goodhelper.service;

import rpc.client.RpcClient;
import rpc.client.util.Converter;
import rpc.client.util.ResultMap;

public final class QueryService {
	private int timeout = 20000;
	private String charset = "UTF-8";
	
	/**
	 * 查询身份证信息
	 * @param id 输入身份证号
	 */
	public final String queryIdCard(String id){
		String resultText;
		// Only the exact empty string is rejected. Whitespace is sent as it is, and a null input
		// also goes on to the call, since "".equals(null) is false.
		if("".equals(id)){
			resultText="请输入正确的身份证再查询！";
		}else{
			String url = "http://app.helper.example/idcard/idcard.ser.php";
			RpcClient client = new RpcClient(url);
			client.setTimeout(timeout);
			Object result = client.invoke("ChkId",new Object[] { id,charset });
			if(result instanceof ResultMap){
				ResultMap res= (ResultMap) result;
				// A chk value of 1 marks a valid number; the cast expects the reply to hold an
				// Integer under chk.
				if((Integer)res.get("chk")==1){
					int sex = (Integer)res.get("sex");
					String birth = "生日：" + Converter.asString(res.get("birthday")) + "\n";
					// Line breaks in the region text are removed so the address stays on one line.
					String area = "地址：" + Converter.asString(res.get("region")).replace("\n", "");
					String gender = null;
					// Any sex value other than 1, for example 0 or 2, is shown as female.
					if (sex==1) {
						gender = "性别：男\n";
					} else {
						gender = "性别：女\n";
					}
					resultText="身份证号码正确!"+"\n"+
						      gender+ birth+area;
				}else{
					resultText="身份证号码错误，请确认后再查询！";
				}
			}else{
				resultText="身份证号码错误，请确认后再查询！";
			}
		}
		return resultText;
	}
	
	/**
	 * 查询手机信息
	 * @param phone 要查询的手机号
	 */
	public final String queryMobile(String phone){
		String resultText;
		if ("".equals(phone)) {
			resultText="请输入正确的手机号码再查询！";
		} else {
			String url = "http://app.helper.example/mobile/mobile.ser.php";
			RpcClient client = new RpcClient(url);
			client.setTimeout(timeout);
			Object result = client.invoke("MobileInfo", new Object[] { phone,charset });
			if (result instanceof ResultMap) {
				String code = null;
				String city = null;
				String type = null;
				ResultMap res = (ResultMap) result;
				// An error of 0 fills code, city and type joined by line breaks. A value of 1
				// means no location was found, 2 means a bad number, and any other value yields
				// empty text.
				switch ((Integer) res.get("error")) {
				case 0:
					code = "地区代码：" + Converter.asString(res.get("code"));
					city = "城市地区名：" + Converter.asString(res.get("city"));
					type = "卡类型：" + Converter.asString(res.get("type"));
					resultText=code + "\n" + city + "\n" + type;
					break;
				case 1:
					resultText = "抱歉，无法查到手机归属地信息！";
					break;
				case 2:
					resultText = "错误的手机号码，请重新输入！";
					break;
				default:
					resultText="";
					break;
				}
			} else {
				resultText = "错误的手机号码，请重新输入！";
			}
		}
		return resultText;
	}
	
	/**
	 * 查询IP地址归属地
	 * @param ip 要查询的IP地址
	 */
	public final String queryIpRegion(String ip){
		String resultText;
		if ("".equals(ip)) {
			resultText = "请输入正确的IP地址再查询！";
		} else {
			String url = "http://app.helper.example/ipregion/ipregion.ser.php";
			RpcClient client = new RpcClient(url);
			client.setTimeout(timeout);
			Object result = client.invoke("IpAddress", new Object[] { ip,charset });
			// Any non-null reply counts as success and is converted to text; null gives the error
			// message.
			if (result != null) {
				resultText= "IP地址信息：" + Converter.asString(result);
			} else {
				resultText = "错误的IP地址，请重新输入！";
			}
		}
		return resultText;
	}
	
	/**
	 * 将中文字符串转换成拼音
	 * @param str 要转换的中文字符串
	 * @param letter 拼音字母选项
	 * @param space 空格选项
	 */
	public final String convertToPinyin(String str,int letter,int space){
		String resultText;
		if ("".equals(str)) {
			resultText="请输入正确的汉字再转换！";
		} else {
			String url = "http://app.helper.example/pinyin/pinyin.ser.php";
			RpcClient client = new RpcClient(url);
			client.setTimeout(timeout);
			// letter and space are the raw spinner positions, sent as integers after the text and
			// the charset.
			Object result = client.invoke("ConvertToPY",new Object[] { str,charset,letter,space });
			if (result != null) {
				resultText="转换结果："+Converter.asString(result);
			} else {
				resultText="数据错误，请稍候重试！";
			}
		}
		return resultText;
	}
	
	/**
	 * 在简体与繁体中文之间进行转换
	 * @param str 要转换的中文字符串
	 * @param targetLocale 目标字符集，如 zh-hk
	 */
	public final String convertZh(String str,String targetLocale){
		String resultText;
		if ("".equals(str)) {
			resultText = "请输入正确的字符再转换！";
		} else {
			String url = "http://app.helper.example/zhconvert/zhconvert.ser.php";
			RpcClient client = new RpcClient(url);
			client.setTimeout(timeout);
			// Unlike the other calls, this one sends the charset last, after targetLocale.
			Object result = client.invoke("ZhConvert", new Object[] { str,targetLocale,charset });
			if (result != null) {
				resultText = "转换结果：" + Converter.asString(result);
			} else {
				resultText = "数据错误，请稍候重试！";
			}
		}
		return resultText;
	}
	
}
