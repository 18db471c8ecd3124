/*
 * Turns a comma-separated payment string into one two-digit payment code and into last-four-digit
 * account fragments. The two methods share no state, and both return an empty string for null or
 * empty input. All matching is case-sensitive.
 */
package com.pribenex.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utilerias
{
		
	public Utilerias()
	{
	}
	
	public String calcularFormaPago(String formapago)
	{
		String fpago = "";
		if(formapago != null && !formapago.isEmpty())
		{
			String[] arrayformapago = formapago.split(",");
			List<Integer> ldf = new ArrayList<>();
			for(String fdp : arrayformapago) 
			{
				if(fdp != null && !fdp.isEmpty())
				{
					// Each entry adds at most one code. Once a code is already in the list, its
					// test fails and the entry falls through to the later tests.
					if(fdp.contains("at") && !ldf.contains(99))
					{
						ldf.add(99);
					}
					else
					{
						if(!fdp.contains("REIMB"))
						{
							// By precedence the whole | chain is one operand of &&. MC and VISA
							// count here only when they are not the debit forms MCD and VISAD.
							if(fdp.contains("AMX")|fdp.contains("DISC")|(fdp.contains("MC")&&!fdp.contains("MCD"))|(fdp.contains("VISA")&&!fdp.contains("VISAD"))|fdp.contains("DC")&& !ldf.contains(4))	
							{
								ldf.add(4);
							}
							else 
							{
								if((fdp.contains("CA")&&!fdp.contains("CAR TRAWLER")&&!fdp.contains("AUTO ESCAPE"))|fdp.contains("DLLS") && !ldf.contains(1))
								{
									ldf.add(1);
								}
								else 
								{
									if(fdp.contains("TR") && !fdp.contains("TRAVELJIGSAW LTD") && !fdp.contains("CAR TRAWLER") && !ldf.contains(3))
									{
										ldf.add(3);
									}
									else
									{
										if(fdp.contains("MCD")|fdp.contains("VISAD")&& !ldf.contains(3))
										{
											ldf.add(3);
										}
										else 
										{
											if(fdp.contains("CXC")|fdp.contains("TC")|fdp.contains("AUTO EUROPE")|fdp.contains("AUTO ESCAPE")
											|fdp.contains("BSP AUTO")|fdp.contains("TRAVELJIGSAW LTD")|fdp.contains("MICRONNEXUS GMBH")
											|fdp.contains("CAR TRAWLER")|fdp.contains("DESPEGAR")|fdp.contains("EXPEDIA EU")
											|fdp.contains("SIXT HQ TOURS")|fdp.contains("PREPAGO SIXT HQ")|fdp.contains("SIXTPP")|fdp.contains("99")&& !ldf.contains(99))
											{
												ldf.add(99);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Priority is 4, then 3, then 1, then 99, and the code keeps a trailing comma. For
			// "VISA 4111=10,CA=5" the list is [4, 1] and the result is "04,".
			if(ldf.contains(4))
			{
				fpago = "04,";
			}
			else
			{
				if(ldf.contains(3))
				{
					fpago = "03,";
				}
				else
				{
					if(ldf.contains(1))
					{
						fpago = "01,";
					}
					else
					{
						if(ldf.contains(99))
						{
							fpago = "99,";
						}
					}
				}
			}
			
			return fpago;
		}
		else
		{
			return fpago;
		}
	}
	
	public String calcularCuentaPago(String formapago)
	{
		String cuentapago = "";
		if(formapago != null && !formapago.isEmpty())
		{
			String[] arrayformapago = formapago.split(",");
			// More than two entries give an empty result.
			if(arrayformapago.length <= 2)
			{
				String[] exclusiones = {"at","REIMB","AMX","DISC","MC","VISA","DC","CA","DLLS","TR","MCD","VISAD","CXC","TC","AUTO EUROPE","BSP AUTO","TRAVELJIGSAW LTD","MICRONNEXUS GMBH","CAR TRAWLER","DESPEGAR","EXPEDIA EU","SIXT HQ TOURS","PREPAGO SIXT HQ","SIXTPP"};
				for(String fdp : arrayformapago)	
				{
					if(fdp!=null && !fdp.isEmpty())
					{
						String tmp[] = fdp.split("=");
						// This is an exact match on the trimmed text before '=', so "VISA=10" is
						// skipped but "VISA 4111111111111111=10" is not. Only entries that split
						// into exactly two parts are used.
						if(!Arrays.asList(exclusiones).contains(tmp[0].trim()))
						{	
							if(tmp.length == 2)
							{
								String temp = tmp[0];
								String tmp2[]=temp.split(" ");								
								// With three or more words, the last word goes to tmp2[1] and the
								// words before the last two are joined into tmp2[0].
								if(tmp2.length > 2)
								{
									String valor1=tmp2[tmp2.length-1];
									String valor2="";
									for(int i = 0 ; i < tmp2.length-2 ; i++)
									{
										valor2 += tmp2[i]+" ";
									}
									tmp2[0]=valor2.substring(0,valor2.length()-1);
									tmp2[1]=valor1;
								}								
								// The account needs at least five characters. "VISA
								// 4111111111111111=10" adds "1111,", while "1234" adds nothing.
								if(tmp2.length > 1 && tmp2[1].length() > 4)
								{
									cuentapago += tmp2[1].substring(tmp2[1].length()-4)+",";
								}
							}
						}
					}
				}
				
				return cuentapago;
			}
			else
			{
				return cuentapago;
			}
		}
		else
		{
			return cuentapago;
		}
	}
	
}
