/*
 * JAX-RS contract for POST /defense/updategroup. It takes raw JSON as a String and returns a
 * String body rather than a Response.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path ("/defense")
@Produces("application/json")
public interface RestHighDefenseService {
	
	@POST @Path ("/updategroup")
	@Produces ("application/json")
	@Consumes("application/json")
	public String updateDefenseGroup(String param);
}
