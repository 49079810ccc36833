/*
 * Declares the JAX-RS endpoints under unicom/divert that start and stop a cleaning task; each is a
 * POST whose command text arrives in the form field Content and is answered as JSON.
 */
package com.unicom.restful.service;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("unicom/divert")
@Produces(MediaType.APPLICATION_JSON)
public abstract interface RestCleanTaskService {

	@POST
	@Path("/start")
	@Produces(MediaType.APPLICATION_JSON)
	public Response startCleanTask(@FormParam("Content") String command);

	@POST
	@Path("/stop")
	@Produces(MediaType.APPLICATION_JSON)
	public Response stopCleanTask(@FormParam("Content") String command);
}
