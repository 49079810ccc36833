/*
 * Declares the POST endpoint at unicom/cleanEqStats that reads a command from form field Content
 * and answers with cleaning-device statistics as JSON.
 */
package com.unicom.restful.service;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("unicom/cleanEqStats")
@Produces(MediaType.APPLICATION_JSON)
public abstract interface RestfulCleanEqStatsService {
	@POST
	@Path("/")
	@Produces(MediaType.APPLICATION_JSON)
	public Response queryCleanEqStats(@FormParam("Content") String command);
}
