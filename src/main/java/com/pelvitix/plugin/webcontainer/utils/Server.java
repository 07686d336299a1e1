/*
 * Holds a host address and an optional port, which come either as separate values or from one
 * "host:port" string, and gives them back as a URL; an unset port reads as 80 from getPort but is
 * left out of getUrl.
 */
package com.pelvitix.plugin.webcontainer.utils;

/**
 * 服务器配置类
 * 
 */
public class Server {
	private String address;
	private Integer port = null;
	public Server() {}

	public String getAddress() {
		return address;
	}

	/**
	 * 如果没设置port默认给出80端口
	 * @return
	 */
	public Integer getPort() {
		if(port != null) {
			return port;
		}
		
		// Only the getter applies the default, so the port field itself stays null.
		return 80;
	}
	
	public String getUrl(){
		if(address==null){
			return null;
		}
		if(port!=null){
			return address+":"+port;
		}else{
		    return address;
		}
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Server(String address, int port) {
		this.address = address;
		this.port = port;
	}
	
	public Server(String address, String port) {
		this.address = address;
		if (!Tools.isEmpty(port)) {
			try {
				this.port = Integer.parseInt(port);
			} catch (Exception e) {}
		}
	}
	
	public Server(String url) {
		String dataValue[] = url.split(":");
		this.address = dataValue[0];
		if (dataValue.length > 1) {
			try {
				this.port = Integer.parseInt(dataValue[1]);
			} catch (Exception e) {}
		}
		
		
	}
}
